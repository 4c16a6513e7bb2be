/*
 * Carries no data, so a receiver can tell it apart only by its class.
 */
package com.elmefen.btbox.bean;

public class EventOlgBuySuccessMsg {
}
