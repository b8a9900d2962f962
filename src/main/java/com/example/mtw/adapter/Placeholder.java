/*
 * Empty class with no members or behavior in this code.
 */
package com.example.mtw.adapter;

class Placeholder {
}
