/**
 * @brief Menu item that switches between two labels each time it is activated.
 */
public final class ToggleAction extends ScrollingTextItem {

	/** @brief Label shown after the next activation */
	private String otherText;

	public ToggleAction(Callback callback, String text, String otherText) {
		super(callback, text);
		this.otherText = otherText;
	}

	/**
	 * Swaps the two labels, then runs the callback.
	 */
	public final void activate() {
		String shown = text;
		text = otherText;
		otherText = shown;
		// The whole new label is shown at once. The swap comes before the callback, so the
		// callback sees the new label.
		visibleChars = text.length();
		super.activate();
	}
}
