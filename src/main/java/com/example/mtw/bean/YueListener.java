package com.example.mtw.bean;

/**
 * One item of the group list in NamedPageResponse. Its callers read none of its fields.
 */
public class YueListener {
}
