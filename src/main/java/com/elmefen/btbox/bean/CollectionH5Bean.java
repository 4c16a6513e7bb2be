/*
 * Declares an empty class with no fields or methods.
 */
package com.elmefen.btbox.bean;

public class CollectionH5Bean {
}
