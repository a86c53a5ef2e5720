/*
 * Clears any error shown on the owner's searchLayout whenever the watched text changes.
 */
package app.editor.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding2.SignFormBindingBase;

public final class EmailFieldWatcher implements TextWatcher
{
	public final SignFormBindingBase owner;

	public EmailFieldWatcher(SignFormBindingBase owner)
	{
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// The text itself is never inspected, so any edit clears both the message and the error
		// state, even if the new text would still be invalid.
		owner.searchLayout.setError("");
		owner.searchLayout.setErrorEnabled(false);
	}
}
