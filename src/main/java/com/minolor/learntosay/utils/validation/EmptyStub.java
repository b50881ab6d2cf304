/*
 * Package-private class with no members.
 */
package com.minolor.learntosay.utils.validation;

class EmptyStub{
}
