/*
 * Empty class with no fields or methods.
 */
package models;

public class Event {

}
