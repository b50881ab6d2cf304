/*
 * Package-private class with no members.
 */
package com.minolor.learntosay.utils;

class Placeholder2 {
}
