// Replacement for NCalendar 5.x CheckModel, written for this project.
package com.necer.enumeration;

/** SINGLE_DEFAULT_UNCHECKED: a tap checks that one day; nothing is checked until the first tap. */
public enum CheckModel {
    SINGLE_DEFAULT_UNCHECKED
}
