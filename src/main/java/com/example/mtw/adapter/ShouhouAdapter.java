package com.example.mtw.adapter;

/**
 * The after-sales list's adapter. Fragment_Shouhou only declares a field of this type and never
 * creates or sets one (its list always shows the empty view), so it has no members.
 */
public class ShouhouAdapter {
}
