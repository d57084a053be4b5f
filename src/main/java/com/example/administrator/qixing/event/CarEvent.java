/*
 * Empty class; an instance signals only through its type, without data.
 */
package com.example.administrator.qixing.event;

public class CarEvent {
}
