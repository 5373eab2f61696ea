/*
 * Lists the two modes a form can be in: NEW and EDIT. No data is attached to either.
 */
package app.model;

public enum EditMode {
    NEW,
    EDIT
}
