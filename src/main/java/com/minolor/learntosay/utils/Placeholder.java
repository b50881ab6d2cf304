/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.minolor.learntosay.utils;

class Placeholder {
}
