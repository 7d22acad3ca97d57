package org.c64.attitude.Pieces2.Selector

import java.awt.{Color, Graphics2D, Rectangle}

/**
 * Drawing of the selection rectangle around a single square
 *
 */
trait Square {
  // rows below the third one are shifted down by an extra 8 pixels
  private def convertCoordinatesToBitmapPosition(px: Int, py: Int): (Int, Int) = {
    // Each cell is 32 pixels plus an odstep gap, so px = 2 gives x = 64 + 3 * odstep.
    val x = px * 32 + Highlight.odstep + px * Highlight.odstep
    val y = py * 32 + Highlight.odstep + py * Highlight.odstep
    (x, if (py > 2) y + 8 else y)
  }

  def drawSquare(g: Graphics2D, px: Int, py: Int, colour:Color) {
    val (x,y) = convertCoordinatesToBitmapPosition(px, py)
    g.setColor(colour)
    // The two outlines, 1 and 2 pixels outside the cell, form a 2-pixel frame that never covers
    // the square itself.
    val rectIn = new Rectangle(x - 1, y - 1, 32 + 2, 32 + 2)
    val rectOut = new Rectangle(x - 2, y - 2, 32 + 4, 32 + 4)
    g.draw(rectIn)
    g.draw(rectOut)
  }

}
