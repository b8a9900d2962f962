package com.example.mtw.myStore.adapter;

/**
 * Told when the store agrees to or refuses a group-buy launch of its list; the adapter passes the
 * launch's id and the state to set (1 agreed, 2 refused).
 */
public interface BrandActivityActionListener {
    void onAgree(int position, int statu);

    void ondisAgree(int position, int statu);
}
