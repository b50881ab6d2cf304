package com.minolor.learntosay.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.minolor.learntosay.R;
import com.minolor.learntosay.image.DefaultImageLoader;
import com.minolor.learntosay.model.entry.CardMedia;

import java.util.ArrayList;

/**
 * {@code RecyclerView.Adapter} for the photos.
 */
public class PhotoAdapter extends RecyclerView.Adapter {
    RecyclerView recyclerView;
    PreviewListener listener;
    /**
     * Set by ThumbnailClickListener; the entry and box the next confirmed preview will toggle.
     */
    CardMedia selectedEntry;
    CheckBox selectedBox;

    private ArrayList<CardMedia> items;
    /**
     * Kept in step with each entry's selection by toggleSelection; order is selection order.
     */
    private ArrayList<CardMedia> selectedItems;
    private DefaultImageLoader imageLoader;

    /**
     * Constructs a new {@code PhotoAdapter} that populates a {@code RecyclerView} with {@code PhotoHolder} instances.
     *
     * @param recyclerView the RecyclerView this {@code PhotoAdapter} is populating
     * @param items        the dataset for the adapter
     */
    public PhotoAdapter(RecyclerView recyclerView, ArrayList<CardMedia> items, DefaultImageLoader imageLoader) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.selectedItems = new ArrayList<>();
        this.imageLoader = imageLoader;
    }

    /**
     * Toggle whether the entry is selected by adding it to or removing it from the list of selected items.
     *
     * @param entry CardMedia to be selected
     */
    void toggleSelection(CardMedia entry, CheckBox box) {
        // The entry's current selection decides the new state; the list and the box follow it.
        boolean isSelected = !entry.isSelected();

        if (isSelected) {
            selectedItems.add(entry);
        } else {
            // Removes the first equal element; an absent entry leaves the list unchanged.
            selectedItems.remove(entry);
        }

        // Box and entry are set after the list so all three agree.
        box.setChecked(isSelected);
        entry.setSelected(isSelected);
    }

    /**
     * Return the number of photos.
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PhotoHolder) holder, position);
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    /**
     * Bind the {@code CardMedia} at the holder's position to the {@code PhotoHolder}. The call sets the displayed
     * image view bitmap and the click listeners.
     *
     * @param holder   {@code PhotoHolder} being updated
     * @param position the position of the indicated photo in the dataset
     */
    public void bindItem(PhotoHolder holder, int position) {
        // Reads the index from holder.getAdapterPosition() rather than the position argument.
        CardMedia entry = items.get(holder.getAdapterPosition());

        String imagePath = entry.getImagePath();
        if (!imagePath.startsWith("file://")) {
            imagePath = "file://" + entry.getImagePath();
        }

        imageLoader.displayImage(imagePath, holder.thumbnail);

        // Listeners are replaced on every bind, so a recycled holder acts on its current entry.
        holder.thumbnail.setOnClickListener(new ThumbnailClickListener(this, holder, entry, imagePath));
        holder.checkBox.setOnClickListener(new CheckBoxClickListener(this, entry, holder));

        // Restores the check state from the entry, since a recycled box keeps its previous state.
        holder.checkBox.setChecked(entry.isSelected());
    }

    /**
     * Return a {@code PhotoHolder} created by inflating the photo item layout.
     *
     * @param parent   {@code ViewGroup} into which the new {@code PhotoHolder} is placed
     * @param viewType int representation of the view type, not used in {@code PhotoAdapter}, but provided by
     *                 {@code RecyclerView.Adapter}
     * @return a new {@code PhotoHolder} associated with this {@code Adapter}
     */
    public PhotoHolder newHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new PhotoHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo, parent, false));
    }

    public ArrayList<CardMedia> getSelected() {
        // Returns the live list, not a copy; later toggles change what callers hold.
        return selectedItems;
    }

    public void toggleLastSelected() {
        // A thumbnail must have been clicked first; both fields are null until then.
        toggleSelection(selectedEntry, selectedBox);
    }
}
