/*
 * Empty class with no members; it holds no state and runs nothing.
 */
package com.raltelor.mcremote;

public class DataBindingInfo {
}
