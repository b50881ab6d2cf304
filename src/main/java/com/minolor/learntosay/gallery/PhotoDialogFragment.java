package com.minolor.learntosay.gallery;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.utils.Analytics;

/**
 * Dialog showing a preview of a photo with buttons to close it or select the photo.
 */
public class PhotoDialogFragment extends DialogFragment {
    SelectionCallbacks callback;
    private String imageUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_preview, container);

        Button buttonClose = (Button) view.findViewById(R.id.button_close);
        buttonClose.setOnClickListener(new CloseClickListener(this));
        Button buttonSelect = (Button) view.findViewById(R.id.button_select);
        buttonSelect.setOnClickListener(new ConfirmClickListener(this));

        ImageView imageView = (ImageView) view.findViewById(R.id.select_preview);
        // setCallback must have been called before the view is created; onCreate closes a dialog
        // without one.
        callback.loadImage(imageUri, imageView);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.PreviewDialogTheme);

        // Reads the URI stored under the key used by GalleryActivity.showPreview.
        imageUri = getArguments().getString("IMAGE_URI");

        Analytics.log(imageUri);
        // Restored by the system after the activity was recreated: the grid it was opened from is
        // gone, so it closes.
        if (callback == null) dismiss();
    }

    public void setCallback(SelectionCallbacks callback) {
        this.callback = callback;
    }
}
