/*
 * Supplies reader cards, either six built-in sample cards whose files come from the app's assets,
 * or the stored cards of one box read from the database.
 */
package com.minolor.learntosay.data;

import android.content.Context;

import com.minolor.learntosay.model.db.CardDao;
import com.minolor.learntosay.model.db.DatabaseHelper;
import com.minolor.learntosay.model.entry.Card;
import com.minolor.learntosay.model.entry.CardBox;

import java.util.ArrayList;
import java.util.List;

public class CardLoader {
	
	private DatabaseHelper database;
	
	public CardLoader(Context context) {
		database = DatabaseHelper.getInstance(context);
	}
	
	public List createSampleCards() {
		List<Card> data = new ArrayList<Card>();
		for(int index = 2; index <= 7; index++) {
			Card card = new Card();
			card.audioPath = "example/audio" + "/" + index + ".3gp";
			card.setImagePath("assets://example/images/" + index + ".jpg");
			card.setSourceType("ASSETS");
			data.add(card);
		}
		return data;
	}
	
	public List loadCards(CardBox book) {
		return CardDao.queryCards(book, database.getReadableDatabase());
	}
	
}
