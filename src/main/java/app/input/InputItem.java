/*
 * Holds the state of one form field as public fields and LiveData that the item layouts bind to;
 * InputItemBase adds the value and validity rules.
 */
package app.input;

import androidx.lifecycle.MutableLiveData;

/**
 * What the input item bindings (item_input_text_input and the like) read and write as fields: the
 * edited text, the hint resource, and the validation state with its error message resource (a
 * false state shows the error).
 */
public class InputItem extends CheckableModel {
    /**
     * The bindings write typed text here, and InputItemBase.value reads it.
     */
    public String text;
    public int hint;
    /**
     * The state is null until validated, so a fresh field shows no error; validate sets it to true
     * or false.
     */
    public final MutableLiveData<Boolean> state = new MutableLiveData<>(null);
    public int stateError;
    /** Whether the field can be edited, and the colour resource of its text (0 keeps the theme's). */
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(true);
    public int enabledColor;
    /** A hint text that replaces the hint resource when set. */
    public final MutableLiveData<String> hintText = new MutableLiveData<>(null);
    /** The shown text of items whose value is not typed (a location's coordinates). */
    public final MutableLiveData<String> textLive = new MutableLiveData<>(null);
    public int inputType;
}
