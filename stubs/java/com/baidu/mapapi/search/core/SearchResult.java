/*
 * Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.SearchResult (vendor SDK,
 * served by no registry): the outcome of a search; error says whether it found anything.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
