package app.input;

import androidx.lifecycle.MutableLiveData;

/**
 * What the input item bindings (item_input_text_input and the like) read and write as fields: the
 * edited text, the hint resource, and the validation state with its error message resource (a
 * false state shows the error).
 */
public class InputItem extends CheckableModel {
    public String text;
    public int hint;
    public final MutableLiveData<Boolean> state = new MutableLiveData<>(null);
    public int stateError;
}
