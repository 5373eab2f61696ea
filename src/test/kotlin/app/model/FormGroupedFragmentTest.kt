/*
 * Robolectric test of the grouped form fragment's validation and submission, run on a small form
 * whose item is a Bundle. NoteForm declares one group with a required name and an optional note;
 * its fields read and write the form's Bundle, and its submit handler keeps a copy of the finished
 * Bundle in saved. The test fills the form's text boxes in layout order and checks that confirming
 * with an empty required field is refused and that a filled form is saved and closes.
 */
package app.model

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.state.Result
import app.ui.HostActivity
import app.ui.ScreensTestApp
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import lt.evtaro.dagosmanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A grouped form over a Bundle: a required name and an optional note. */
class NoteForm : FormGroupedFragment<Bundle>() {
    /**
     * Stays null until a submit gets through validation, so the test can tell a refused confirm
     * from a saved one.
     */
    var saved: Bundle? = null
    override val itemClass = Bundle::class.java
    override fun createInputMap(): LinkedHashMap<InputGroup, List<InputField<*>>> = linkedMapOf(
        InputGroup(groupNameStringResource = R.string.title_basic) to listOf(
            TextInputField(R.string.title_name, required = true, getter = { formItem.getString("name") },
                setter = { formItem.putString("name", it) }),
            TextInputField(R.string.title_note, getValue = { formItem.getString("note") },
                setValue = { formItem.putString("note", it) })
        )
    )
    /**
     * The handler copies formItem into a new Bundle, so later edits to the form item do not change
     * what was saved, and it returns null as its result.
     */
    override val submitHandler: (suspend () -> Result<Any?>?) get() = { saved = Bundle(formItem); null }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class FormGroupedFragmentTest {

    /**
     * Collects text boxes depth-first in layout order, so the first is the name field and the
     * second the note field.
     */
    private fun edits(view: View): List<TextInputEditText> =
        if (view is TextInputEditText) listOf(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun emptyRequiredFieldIsRefusedAndAFilledFormIsSaved() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val form = NoteForm()
        activity.showFragment(form)
        ShadowLooper.idleMainLooper()
        val root = form.requireView()
        val (name, note) = edits(root)
        val confirm = root.findViewById<View>(R.id.btn_confirm)!!

        // Only the optional note is filled, so this confirm must be refused.
        note.setText("call back")
        confirm.performClick()
        ShadowLooper.idleMainLooper()
        assertNull("an empty required name is not saved", form.saved)
        assertTrue(form.isAdded)
        // The error is set on the TextInputLayout, two levels above the edit text, and the form
        // stays open.
        assertNotNull((name.parent.parent as TextInputLayout).error)

        name.setText("Ann")
        confirm.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Ann", form.saved!!.getString("name"))
        assertEquals("call back", form.saved!!.getString("note"))
        // A successful submit removes the form, so isAdded turns false.
        assertFalse("the saved form closes", form.isAdded)
    }
}
