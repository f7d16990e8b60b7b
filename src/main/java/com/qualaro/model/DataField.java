package com.qualaro.model;

/** A tappable field: its type says what to do with its value (e.g. open a link). */
public class DataField {
    public String name;
    public String value;
    /**
     * type decides what is done with value; both may be null.
     */
    public String type;
}
