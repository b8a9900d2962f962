/*
 * Package-private class with no members.
 */
package com.example.mtw.adapter;

class EmptyPlaceholder {
}
