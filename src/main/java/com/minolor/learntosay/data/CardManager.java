/*
 * Adds, lists, reorders and deletes the cards of one box, keeping database rows and card files in
 * step. The box comes only from the two-argument constructor, and addCard and loadCards read it,
 * so the one-argument form suits just swapCards and deleteCard.
 */
package com.minolor.learntosay.data;

import android.content.Context;
import android.net.Uri;

import com.minolor.learntosay.model.db.CardDao;
import com.minolor.learntosay.model.db.DatabaseHelper;
import com.minolor.learntosay.model.entry.Card;
import com.minolor.learntosay.model.entry.CardBox;
import com.minolor.learntosay.utils.Analytics;
import com.minolor.learntosay.utils.FileUtils;

import java.util.List;

public class CardManager {
	
	private CardBox box;
	private DatabaseHelper database;
	
	public CardManager(Context context) {
		database = DatabaseHelper.getInstance(context);
	}
	
	public CardManager(Context context, CardBox book) {
		this.box = book;
		database = DatabaseHelper.getInstance(context);
	}
	
	private Card createCard(String bookId, Uri uri, int sort) {
		Card card = new Card();
		card.id = Analytics.generateId();
		// The stored sort is one above the value passed, so a sort of 3 becomes 4.
		card.sort = sort + 1;
		card.bookId = bookId;
		card.setImageUri(uri);
		return card;
	}
	
	private void deleteFile(String path) {
		if(path != null) {
			FileUtils.deleteFile(path);
		}
	}
	
	private boolean insertCard(Card card) {
		return CardDao.insertCard(card, database.getWritableDatabase()) != -1;
	}
	
	/**
	 * Returns null when the insert reports -1, so callers must check for null before using the
	 * card.
	 */
	public Card addCard(Uri uri, int sort) {
		Card card = createCard(box.bookId, uri, sort);
		if(!insertCard(card))
			card = null;
		return card;
	}
	
	public List loadCards() {
		return CardDao.queryCards(box, database.getReadableDatabase());
	}
	
	/**
	 * The two sort values are swapped in memory and then each card is written; if either card is
	 * null, nothing changes.
	 */
	public void swapCards(Card first, Card second) {
		if(first != null && second != null) {
			int temp = first.sort;
			first.sort = second.sort;
			second.sort = temp;
			CardDao.updateSort(first, database.getWritableDatabase());
			CardDao.updateSort(second, database.getWritableDatabase());
		}
	}
	
	/**
	 * Files are deleted only after a row was actually removed, so a failed delete leaves the image
	 * and audio in place.
	 */
	public boolean deleteCard(Card card) {
		if(CardDao.deleteCard(card, database.getWritableDatabase()) != 0) {
			deleteFile(card.getImagePath());
			deleteFile(card.audioPath);
			return true;
		}
		return false;
	}
	
}
