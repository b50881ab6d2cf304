/*
 * Linked list that swaps an item with its neighbour by removing it and reinserting it one place
 * over.
 */
package com.minolor.learntosay.utils;

import java.util.LinkedList;

public class MovableList extends LinkedList {

	private void moveItem(int from ,int to) {
		add(to, remove(from));
	}

	/**
	 * Returns the target index even when no move happened, so moveUp(0) returns -1 and
	 * moveDown(size-1) returns size.
	 */
	public int moveUp(int position) {
		int to = position -1;
		if ( to >= 0) {
			moveItem(position ,to);
		}
		return to;
	}
	
	public int moveDown(int position) {
		int to = position +1;
		if ( to < size()) {
			moveItem(position, to);
		}
		return to;
	}
}
