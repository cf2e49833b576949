/*
 * Maps character sequences to values in a prefix tree whose root is a placeholder node that holds
 * no key character. add walks or creates one child per character and marks the final node as a
 * leaf that carries the value. bestMatch returns the longest stored key that is a prefix of a
 * slice, and match returns whatever node an exact path reaches.
 */
package com.belrora.chinese;

public class Trie<T>
{
	private TrieNode<T> root;

	public Trie()
	{
		root = new TrieNode<T>(' ');
	}

	public void add(String s, T value)
	{
		if (s == null)
			return;
		add(s.toCharArray(), value);
	}

	public void add(char[] chars, T value)
	{
		// Empty keys are ignored, so the root is never marked as a leaf.
		if (chars.length < 1)
			return;

		TrieNode<T> cur = root;
		int index = 0;

		while (index < chars.length)
		{
			TrieNode<T> child = cur.child(chars[index]);
			if (child == null)
			{
				cur = cur.addChild(chars[index]);
			}
			else
			{
				cur = child;
			}
			index++;
		}
		// Adding the same key again keeps the existing path and replaces its value.
		cur.setLeaf(true);
		cur.setValue(value);
	}

	public TrieNode<T> bestMatch(char[] chars, int start)
	{
		return bestMatch(chars, start, chars.length);
	}

	// Returns the deepest leaf node reached along chars[start..end), or null if none.
	public TrieNode<T> bestMatch(char[] chars, int start, int end)
	{
		TrieNode<T> cur = root;
		TrieNode<T> bestNode = null;
		for (int i = start; i < end; i++)
		{
			TrieNode<T> child = cur.child(chars[i]);
			if (child == null)
			{
				break;
			}
			if (child.isLeaf())
			{
				bestNode = child;
			}
			cur = child;
		}
		return bestNode;
	}

	public TrieNode<T> match(char[] chars, int start, int len)
	{
		int l = 0;
		TrieNode<T> cur = root;
		while (l < len)
		{
			TrieNode<T> child = cur.child(chars[start + l]);
			if (child == null)
			{
				return null;
			}

			cur = child;
			l++;
		}
		// The node returned may be an inner node that is not a leaf, so callers must check isLeaf
		// before they read a value.
		return cur;
	}
}
