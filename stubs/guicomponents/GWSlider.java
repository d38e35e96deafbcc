/*
 * Stand-in for the horizontal slider of an old Processing GUI library that no package registry
 * serves. Written from its callers in ChromSys_24ChanUSB_v1, with only the members they use: a
 * track of the given length whose thumb the mouse moves over the range 0..100.
 */
package guicomponents;

import processing.core.PApplet;
import processing.event.MouseEvent;

public class GWSlider {
  static final int HEIGHT = 20;

  PApplet applet;
  int x, y, length;
  int tickColour, fontColour;
  int value;
  boolean renderValueLabel = true;
  boolean dragging;

  public GWSlider(PApplet applet, int x, int y, int length) {
    this.applet = applet;
    this.x = x;
    this.y = y;
    this.length = length;
    // Drawn after the sketch's draw(), so the sketch's background() does not wipe it out.
    applet.registerMethod("draw", this);
    applet.registerMethod("mouseEvent", this);
  }

  public void setTickColour(int colour) { tickColour = colour; }

  public void setFontColour(int colour) { fontColour = colour; }

  public void setRenderValueLabel(boolean render) { renderValueLabel = render; }

  public void setValue(int value) { this.value = PApplet.constrain(value, 0, 100); }

  public int getValue() { return value; }

  public void draw() {
    applet.pushStyle();
    applet.stroke(tickColour);
    for (int tick = 0; tick <= 10; tick++) {
      float tickX = x + tick * length / 10f;
      applet.line(tickX, y + HEIGHT - 6, tickX, y + HEIGHT);
    }
    applet.noStroke();
    applet.fill(128);
    applet.rect(x, y + 6, length, 4);
    applet.fill(200);
    applet.rect(x + value * length / 100f - 4, y, 8, HEIGHT - 6);
    if (renderValueLabel) {
      applet.fill(fontColour);
      applet.textSize(12);
      applet.text(value, x + length + 8, y + 12);
    }
    applet.popStyle();
  }

  public void mouseEvent(MouseEvent e) {
    switch (e.getAction()) {
      case MouseEvent.PRESS:
        dragging = e.getX() >= x - 4 && e.getX() <= x + length + 4 && e.getY() >= y && e.getY() <= y + HEIGHT;
      case MouseEvent.DRAG:
        if (dragging) setValue(Math.round((e.getX() - x) * 100f / length));
        break;
      case MouseEvent.RELEASE:
        dragging = false;
        break;
    }
  }
}
