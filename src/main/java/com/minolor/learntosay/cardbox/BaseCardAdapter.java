/*
 * Base RecyclerView adapter for the card box list. It loads all box entries from CardBoxRepository
 * once at construction. Each entry is bound to a row with its cover image, shortened name, card
 * count and two buttons. Subclasses decide what the two buttons say and do, and they share items
 * and dataSource with this class to apply edits.
 */
package com.minolor.learntosay.cardbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.minolor.learntosay.R;
import com.minolor.learntosay.data.CardBoxRepository;
import com.minolor.learntosay.image.DefaultImageLoader;
import com.minolor.learntosay.model.entry.CardBoxEntry;
import com.minolor.learntosay.utils.StringUtils;

import java.util.LinkedList;

public abstract class BaseCardAdapter extends RecyclerView.Adapter {

    protected Context context;
    private DefaultImageLoader imageLoader;
    protected CardBoxRepository dataSource;
    protected LinkedList items;

    public BaseCardAdapter(Context context, DefaultImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.dataSource = new CardBoxRepository(this.context);
        // The list is loaded only here, so later changes must edit items directly and notify the
        // adapter.
        this.items = dataSource.loadAll();
    }

    private String shortenText(String input) {
        int charLength = StringUtils.getCharLength(input);

        // Names whose getCharLength is 16 or less are kept as they are. Longer names keep their
        // first 8 characters plus "...", so a name measuring 20 becomes 8 characters followed by
        // the ellipsis.
        if (charLength <= 16) {
            return input;
        }
        else {
            return input.substring(0, 8) + "...";
        }
    }

    abstract void bindPrimaryButton(Button button, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((CardBoxViewHolder) viewHolder, i);
    }

    public void bindItem(CardBoxViewHolder holder, int position) {
        // Both buttons are rebound on every bind, because a recycled holder still carries
        // listeners made for an earlier position.
        bindPrimaryButton(holder.manualButton, position);
        bindSecondaryButton(holder.autoButton, position);

        CardBoxEntry entry = (CardBoxEntry) items.get(position);
        // The image is loaded from the entry's cover path.
        imageLoader.displayImage(entry.coverImagePath, holder.imageView);
        holder.descriptionView.setText(shortenText(entry.box.name));
        // The title shows the entry's card count followed by the text_word string.
        holder.titleView.setText(entry.cardCount + context.getResources().getString(R.string.text_word));
    }

    abstract void bindSecondaryButton(Button button, int position);

    public CardBoxViewHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.cardbox_item, viewGroup, false);
        return new CardBoxViewHolder(view);
    }
}
