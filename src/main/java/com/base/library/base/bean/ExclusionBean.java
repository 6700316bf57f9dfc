/*
 * Holds one row id with a getter only. The id stays null until the field is filled, and subclasses
 * may override getId.
 */
package com.base.library.base.bean;

/**
 * Base of the list entities: the row id that the server sends as "id" and that paged lists read
 * from their last row. Java, so that Kotlin subclasses can override {@code getId()} as a function
 * and read it as {@code data.id}.
 */
public class ExclusionBean {

  private String id;

  public String getId() {
    return id;
  }
}
