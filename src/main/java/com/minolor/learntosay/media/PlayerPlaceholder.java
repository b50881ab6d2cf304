/*
 * Declares an empty package-private class that has no members.
 */
package com.minolor.learntosay.media;

class PlayerPlaceholder {
    }
