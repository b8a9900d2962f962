/*
 * Declares edit and delete callbacks, each given the tapped row's position.
 */
package com.example.mtw.adapter;

public interface ItemActionListener {
    void onEditClick(int position);

    void onDeleteClick(int position);
}
