/*
 * Declares an empty final class with no fields or methods.
 */
package com.solvonex.novel;

public final class PlaceholderHolder {}
