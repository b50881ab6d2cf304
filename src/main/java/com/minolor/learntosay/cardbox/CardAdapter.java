/*
 * Adapter for the cards of one box. It loads them from a CardManager into a MovableList and keeps
 * the list order and the stored order in step. Reordering moves a card in the list and tells the
 * store to swap the same two cards. Adding, removing and replacing report the new count to the
 * listener. Images load by posting a row position and view to ImageLoadHandler, which reads the
 * shared list. setListener must be called before rows are created or cards change, because those
 * paths call the listener.
 */
package com.minolor.learntosay.cardbox;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.data.CardManager;
import com.minolor.learntosay.image.DefaultImageLoader;
import com.minolor.learntosay.model.entry.Card;
import com.minolor.learntosay.model.entry.CardBox;
import com.minolor.learntosay.utils.MovableList;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {

    private CardManager cardStore;
    private Context context;
    private MovableList cards;
    private Handler imageHandler;
    private DefaultImageLoader imageLoader;
    /**
     * Package-visible so CardClickListener can forward taps to it.
     */
    CardActionListener listener;

    public CardAdapter(Context context, DefaultImageLoader imageLoader, CardBox cardBox) {
        this.context = context;
        this.cards = new MovableList();
        this.cardStore = new CardManager(context, cardBox);
        this.cards.addAll(cardStore.loadCards());
        this.imageLoader = imageLoader;
        // The handler shares the cards list and uses the constructing thread's Looper, so it
        // resolves each position against the list's contents when the message runs.
        imageHandler = new ImageLoadHandler(cards, this.imageLoader);
    }

    private void loadImage(ImageView view, int position) {
        // Posting defers the image load. The position travels as what and the view as obj.
        Message
                .obtain(imageHandler, position, view)
                .sendToTarget();
    }

    private void bindCard(CardViewHolder holder, int position) {
        Card card = (Card) cards.get(position);
        // Cards without audio are dimmed to alpha 200 of 255 and show the duration text. Cards
        // with audio are fully opaque.
        if (card.audioPath != null) {
            holder.coverImage.setAlpha(255);
            holder.durationText.setVisibility(View.GONE);
        }
        else {
            holder.coverImage.setAlpha(200);
            holder.durationText.setVisibility(View.VISIBLE);
        }

        loadImage(holder.coverImage, position);
        holder.coverImage.setOnClickListener(new CardClickListener(this, card, position));
    }

    final int moveUp(int position) {
        // The top row cannot move up, and -1 tells onMoved to do nothing.
        if (position > 0) {
            int endPosition;
            Card card = (Card) cards.get(position);
            endPosition = cards.moveUp(position);
            // card2 is read from the same index after the move, so the store swaps the card that
            // left this index with the card now in it.
            Card card2 = (Card)cards.get(position);
            cardStore.swapCards(card, card2);
            return endPosition;
        }
        else {
            return -1;
        }
    }

    final int moveDown(int position) {
        // The last row cannot move down. For any other row the original index is returned, and
        // onMoved starts its refresh there.
        if (position < cards.size() - 1) {
            Card card = (Card)cards.get(position);
            cards.moveDown(position);
            Card card2 = (Card)cards.get(position);
            cardStore.swapCards(card, card2);
            return position;
        }
        else {
            return -1;
        }
    }

    final void onMoved(int position) {
        if (position == -1) return;

        // Position 0 refreshes every row. Any other position rebinds the rows from there on, so
        // their index text and captured positions update.
        if (position == 0) {
            notifyDataSetChanged();
        }
        else {
            notifyItemRangeChanged(position, cards.size());
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public void updateCard(int position, Card card) {
        ((Card)cards.get(position)).audioPath = card.audioPath;
        notifyItemChanged(position);
    }

    public void addCard(Uri uri) {
        // The store gets its order value from getNextOrder. A null result means nothing was added,
        // so nothing is notified.
        Card card = cardStore.addCard(uri, getNextOrder());

        if (card != null) {
            cards.addLast(card);
            listener.onCountChanged(cards.size());
            // Rebinds from the new last index. For the first card, at index 0, this becomes a full
            // refresh.
            onMoved(cards.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((CardViewHolder) viewHolder, i);
    }

    public void bindHolder(CardViewHolder holder, int position) {
        // Shows a 1-based index: position 0 reads as 1 followed by the text_word string.
        holder.indexText.setText(String.valueOf(position + 1) + context.getResources().getString(R.string.text_word));
        bindCard(holder, position);
        // The move listeners capture the position at bind time, which is why a move rebinds the
        // rows it affects.
        holder.moveUpButton.setOnClickListener(new MoveUpClickListener(this, position));
        holder.moveDownButton.setOnClickListener(new MoveDownClickListener(this, position));
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all cards, e.g. with a fresh load from the store.
     */
    public void setContentList(List list) {
        cards.clear();
        cards.addAll(list);
        listener.onCountChanged(cards.size());
        notifyDataSetChanged();
    }

    public void removeCard(Card card) {
        for (int i = 0; i < cards.size(); i++) {
            // Matches with equals on id, so a different instance of the same card is found. Only
            // the first match is removed.
            if (((Card)cards.get(i)).id.equals(card.id)) {
                cards.remove(i);
                listener.onCountChanged(cards.size());
                notifyItemRemoved(i);
                // Rebinds the rows from i on, because their displayed indexes and captured
                // positions have shifted by one.
                onMoved(i);
                break;
            }
        }
    }

    public CardViewHolder createHolder(ViewGroup viewGroup, int i) {
        // The count is reported each time a holder is created, so the listener must be set before
        // the first layout.
        listener.onCountChanged(cards.size());
        View view = LayoutInflater.from(context).inflate(R.layout.card_item, viewGroup, false);
        return new CardViewHolder(this, view);
    }

    public int getNextOrder() {
        // An empty list gives 0. Otherwise the result is the last card's sort value.
        if (cards.size() == 0) return 0;
        else return ((Card)cards.getLast()).sort;
    }
}
