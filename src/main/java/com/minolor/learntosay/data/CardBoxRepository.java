/*
 * Reads and writes card boxes in the database and builds the list entries that show them. Each
 * entry pairs a box with a cover image path and a card count, both queried from that box's cards.
 * Removing a box deletes the image and audio files of each card first, then the card rows, and
 * then the box row.
 */
package com.minolor.learntosay.data;

import android.content.Context;

import com.minolor.learntosay.model.db.BookDao;
import com.minolor.learntosay.model.db.CardDao;
import com.minolor.learntosay.model.db.DatabaseHelper;
import com.minolor.learntosay.model.entry.Card;
import com.minolor.learntosay.model.entry.CardBox;
import com.minolor.learntosay.model.entry.CardBoxEntry;
import com.minolor.learntosay.utils.FileUtils;

import java.util.LinkedList;
import java.util.List;

public class CardBoxRepository {
	
	private DatabaseHelper database;
	
	public CardBoxRepository(Context context) {
		database = DatabaseHelper.getInstance(context);
	}
	
	private void deleteFile(String path) {
		if(path != null) {
			FileUtils.deleteFile(path);
		}
	}
	
	/**
	 * The file paths are read from the card rows, so the files have to be deleted before those
	 * rows are removed; null paths are skipped.
	 */
	private void deleteCards(CardBox book) {
		List<Card> cards = CardDao.queryCards(book, database.getReadableDatabase());
		for(Card card: cards) {
			deleteFile(card.getImagePath());
			deleteFile(card.audioPath);
		}
		CardDao.deleteByBook(book, database.getWritableDatabase());
	}
	
	public CardBoxEntry buildEntry(CardBox book) {
		CardBoxEntry entry = new CardBoxEntry();
		entry.box = book;
		entry.coverImagePath = CardDao.queryFirstImagePath(book, database.getReadableDatabase());
		entry.cardCount = CardDao.countCards(book, database.getReadableDatabase());
		return entry;
	}
	
	/**
	 * Builds one entry for each stored book, in the order queryBooks returns them, and an empty
	 * book table gives an empty list.
	 */
	public LinkedList loadAll() {
		List<CardBox> books = BookDao.queryBooks(database.getReadableDatabase());
		LinkedList<CardBoxEntry> data = new LinkedList<CardBoxEntry>();
		for(CardBox book: books) {
			CardBoxEntry entry = buildEntry(book);
			data.add(entry);
		}
		return data;
	}
	
	public boolean removeBox(CardBox book) {
		deleteCards(book);
		// Returns true when the book delete reports a nonzero count.
		return BookDao.deleteBook(book, database.getWritableDatabase()) != 0;
	}
	
	public CardBoxEntry insertBox(CardBox book) {
		// A result of -1 from insertBook means failure and gives null; otherwise the new box is
		// built into an entry.
		if(BookDao.insertBook(book, database.getWritableDatabase()) != -1)
			return buildEntry(book);
		return null;
	}
	
	// The example box is backed by six bundled cards in the assets
	public CardBoxEntry createExampleEntry(CardBox book) {
		CardBoxEntry entry = new CardBoxEntry();
		entry.box = book;
		entry.coverImagePath = "assets://example/images/2.jpg";
		entry.cardCount = 6;
		return entry;
	}
}
