package com.solvonex.novel.model.local;

/**
 * The empty result of a repository operation run through Rx.
 */
public class Void {
}
