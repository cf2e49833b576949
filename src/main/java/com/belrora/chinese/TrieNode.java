/*
 * Nodes of a character trie: a node maps each next character to a child one level deeper, and a
 * node marked leaf ends a stored key and can hold a value.
 */
package com.belrora.chinese;

import java.util.HashMap;
import java.util.Map;

public class TrieNode<T>
{
	private final int depth;
	private final Map<Character, TrieNode<T>> children = new HashMap<Character, TrieNode<T>>();
	private boolean leaf;
	private T value;

	public TrieNode(char c)
	{
		this(0);
	}

	private TrieNode(int depth)
	{
		this.depth = depth;
	}

	public TrieNode<T> child(char c)
	{
		return children.get(c);
	}

	public TrieNode<T> addChild(char c)
	{
		TrieNode<T> node = new TrieNode<T>(depth + 1);
		// put replaces any child already under c and drops its whole subtree, so look up with
		// child(c) first to extend an existing branch.
		children.put(c, node);
		return node;
	}

	public boolean isLeaf()
	{
		return leaf;
	}

	public void setLeaf(boolean leaf)
	{
		this.leaf = leaf;
	}

	public T getValue()
	{
		return value;
	}

	public void setValue(T value)
	{
		this.value = value;
	}

	// Number of characters from the root to this node, i.e. the length of its key.
	public int getDepth()
	{
		return depth;
	}
}
