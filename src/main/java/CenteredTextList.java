/**
 * Draws every wrapped line, each centred on x and stacked down from y by lineHeight. draw resets
 * scrollIndex and visibleLines, so no scrolling applies.
 */
public final class CenteredTextList extends WrappedLabel {


	public CenteredTextList(String scrollText) {
		super(scrollText);
	}


	@Override
	public final void draw(){
		int z = 0;
		scrollIndex = 0;
		visibleLines = lines.length;
		for(int i = scrollIndex; i < scrollIndex + visibleLines && i < lines.length; i++){
			Game.graphics.drawString(lines[i], x - (Game.font.stringWidth(lines[i]) >> 1), y + ((z++) * lineHeight), 0);
		}
	}
}
