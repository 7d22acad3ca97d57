/*
 * Keeps a single selector frame that shows the block sheet with the highlight drawn on top. A
 * click moves the highlight and repaints the frame. Opening again disposes any earlier frame
 * first, and reopen rebuilds the frame at its current spot, so its title is read again from the
 * current translation.
 */
package org.c64.attitude.Pieces2.Selector

import scala.swing._
import scala.swing.event.MouseClicked

import org.c64.attitude.Pieces2.LevelEditor
import org.c64.attitude.Pieces2.Graphics.Provider

object Window {
  /**
   * Null until open is first called.
   */
  var frame: Frame = _

  def open(position: Point) {
    if (frame != null) frame.dispose()
    frame = new Frame {
      title = LevelEditor.translation("selector")
      location = position
      contents = new Panel {
        preferredSize = new Dimension(Provider.selector.getWidth, Provider.selector.getHeight)
        listenTo(mouse.clicks)
        reactions += {
          case e: MouseClicked =>
            Highlight.select(e.point.x, e.point.y)
            repaint()
        }
        override def paintComponent(g: Graphics2D) {
          g.drawImage(Provider.selector, 0, 0, null)
          Highlight.draw(g)
        }
      }
      pack()
      visible = true
    }
  }

  def reopen {
    // Does nothing before the first open.
    if (frame != null) open(frame.location)
  }
}
