/*
 * Declares an empty package-private class that has no members.
 */
package com.minolor.learntosay.photo;

class ScanPlaceholder {
    }
