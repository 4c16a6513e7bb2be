/*
 * Declares a class with no fields or methods, so an instance holds no state.
 */
package com.elmefen.btbox.bean;

public class UpdateVersionBean {
}
