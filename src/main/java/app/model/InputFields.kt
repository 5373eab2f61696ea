/*
 * Builds the Java input fields from any of the three naming styles the forms use. Each builder
 * takes the first non-null getter and setter in the order getter, getValue, valueGetter. It
 * resolves the id with inputName taking precedence and treats the field as required when either
 * flag is set. It then passes wrapping lambdas to the Java constructor.
 */
@file:JvmName("InputFields")

package app.model

import android.os.Bundle
import android.text.InputType
import app.filter3.ListFragmentBase
import lt.evtaro.datalib.models.dgs.ModelBase

/*
 * Kotlin-style construction of the Java input fields. The forms name the value accessors three
 * ways (getter/setter, getValue/setValue, valueGetter/valueSetter with inputName/isRequired); each
 * function below takes every such name and hands the Java constructor the one given. The setter
 * runs only for non-null values (see InputField), so it takes a non-null value.
 */

private fun <T> pick(a: (() -> T?)?, b: (() -> T?)?, c: (() -> T?)?): () -> T? =
    a ?: b ?: c ?: { null }

/**
 * Without any setter the result does nothing, so the form's edits are dropped rather than failing.
 */
private fun <T> pickSetter(a: ((T) -> Unit)?, b: ((T) -> Unit)?, c: ((T) -> Unit)?): (T) -> Unit =
    a ?: b ?: c ?: {}

/**
 * A nonzero inputName wins: inputId 5 with inputName 7 gives 7, and inputId 5 with inputName 0
 * gives 5.
 */
private fun id(inputId: Int, inputName: Int): Int = if (inputName != 0) inputName else inputId

/**
 * Example: TextInputField(inputName = R.string.x, isRequired = true, valueGetter = g) gives a
 * required field with id R.string.x that reads through g and has no setter. Without an inputType
 * the field gets TYPE_TEXT_FLAG_NO_SUGGESTIONS.
 */
fun TextInputField(
    inputId: Int = 0,
    required: Boolean = false,
    inputType: Int = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
    getter: (() -> String?)? = null,
    setter: ((String) -> Unit)? = null,
    getValue: (() -> String?)? = null,
    setValue: ((String) -> Unit)? = null,
    inputName: Int = 0,
    isRequired: Boolean = false,
    valueGetter: (() -> String?)? = null,
    valueSetter: ((String) -> Unit)? = null,
): TextInputField {
    val get = pick(getter, getValue, valueGetter)
    val set = pickSetter(setter, setValue, valueSetter)
    return TextInputField(id(inputId, inputName), required || isRequired, inputType, { get() }, { set(it) }, 0)
}

/** The input type given second, as the customer form writes it. */
@JvmName("textInputFieldOfType")
fun TextInputField(
    inputId: Int,
    inputType: Int,
    required: Boolean = false,
    getter: (() -> String?)? = null,
    setter: ((String) -> Unit)? = null,
    getValue: (() -> String?)? = null,
    setValue: ((String) -> Unit)? = null,
): TextInputField = TextInputField(inputId, required, inputType, getter, setter, getValue, setValue, 0)

/**
 * Uses the same resolution as the text builder, for a checked or unchecked value.
 */
fun BooleanInputField(
    inputId: Int = 0,
    required: Boolean = false,
    getter: (() -> Boolean?)? = null,
    setter: ((Boolean) -> Unit)? = null,
    getValue: (() -> Boolean?)? = null,
    setValue: ((Boolean) -> Unit)? = null,
    inputName: Int = 0,
    isRequired: Boolean = false,
    valueGetter: (() -> Boolean?)? = null,
    valueSetter: ((Boolean) -> Unit)? = null,
): BooleanInputField {
    val get = pick(getter, getValue, valueGetter)
    val set = pickSetter(setter, setValue, valueSetter)
    return BooleanInputField(id(inputId, inputName), required || isRequired, { get() }, { set(it) }, 0)
}

/**
 * A model input opens a list to pick from, so it also needs a screen provider; viewModelProvider
 * is used before navFragmentProvider.
 */
fun ModelInputField(
    inputId: Int = 0,
    required: Boolean = false,
    getter: (() -> ModelBase?)? = null,
    setter: ((ModelBase) -> Unit)? = null,
    viewModelProvider: (() -> ListFragmentBase<*>)? = null,
    clearOnId: Int? = null,
    resetOnId: Int? = null,
    formatter: ((ModelBase?) -> Bundle?)? = null,
    getValue: (() -> ModelBase?)? = null,
    setValue: ((ModelBase) -> Unit)? = null,
    inputName: Int = 0,
    isRequired: Boolean = false,
    valueGetter: (() -> ModelBase?)? = null,
    valueSetter: ((ModelBase) -> Unit)? = null,
    navFragmentProvider: (() -> ListFragmentBase<*>)? = null,
): ModelInputField<ModelBase> {
    val get = pick(getter, getValue, valueGetter)
    val set = pickSetter(setter, setValue, valueSetter)
    // With neither provider, this throws IllegalArgumentException when the field is built.
    val provider = viewModelProvider ?: navFragmentProvider
        ?: throw IllegalArgumentException("A model input needs the list it is picked from")
    // clearOnId, resetOnId and formatter go to the Java field unchanged, and are null when not
    // given.
    return ModelInputField<ModelBase>(
        id(inputId, inputName), required || isRequired, { get() }, { v: ModelBase -> set(v) }, provider,
        clearOnId, resetOnId, formatter, 0
    )
}

/**
 * The coordinates are read and written as one value through the resolved getter and setter.
 */
fun LocationInputField(
    inputId: Int = 0,
    required: Boolean = false,
    getter: (() -> LocationInputField.Coordinates?)? = null,
    setter: ((LocationInputField.Coordinates) -> Unit)? = null,
    getValue: (() -> LocationInputField.Coordinates?)? = null,
    setValue: ((LocationInputField.Coordinates) -> Unit)? = null,
    inputName: Int = 0,
    isRequired: Boolean = false,
    valueGetter: (() -> LocationInputField.Coordinates?)? = null,
    valueSetter: ((LocationInputField.Coordinates) -> Unit)? = null,
): LocationInputField {
    val get = pick(getter, getValue, valueGetter)
    val set = pickSetter(setter, setValue, valueSetter)
    return LocationInputField(id(inputId, inputName), required || isRequired, { get() }, { set(it) })
}

/**
 * `InputGroup(groupNameStringResource = ...)`; the trailing vararg keeps a plain `InputGroup(res)`
 * on the Java constructor.
 */
fun InputGroup(groupNameStringResource: Int, vararg none: Unit): InputGroup =
    InputGroup(groupNameStringResource)
