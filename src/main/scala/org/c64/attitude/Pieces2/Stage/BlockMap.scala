/*
 * Grid of block numbers indexed row first, where 0 means an empty cell. Each in-range write
 * through update publishes a BlockChanged that holds the previous value, which UndoRedoMap
 * records, and then repaints the bound panel.
 */
package org.c64.attitude.Pieces2.Stage

import scala.swing.{Graphics2D, Panel, Publisher}
import scala.swing.event.Event

import org.c64.attitude.Pieces2.Graphics.Provider

case class BlockChanged(x: Int, y: Int, oldBlock: Int) extends Event

class BlockMap(val blocks: Array[Array[Int]], var panel: Panel) extends Publisher {
  def update(x: Int, y: Int, block: Int) {
    // Out-of-range coordinates are silently ignored, so clicks beyond the grid change nothing.
    if (blocks.isDefinedAt(y) && blocks(y).isDefinedAt(x)) {
      val oldBlock = blocks(y)(x)
      blocks(y)(x) = block
      publish(BlockChanged(x, y, oldBlock))
      panel.repaint()
    }
  }

  /**
   * Rebinds the map to another panel so that repaints reach a rebuilt window.
   */
  def updatePanel(panel: Panel) {
    this.panel = panel
    panel.repaint()
  }

  def draw(g: Graphics2D) {
    for ((row, y) <- blocks.zipWithIndex; (block, x) <- row.zipWithIndex if block != 0)
      // Cell (x, y) is drawn at pixel (x*32, y*32); Provider.block takes 1-based numbers.
      g.drawImage(Provider.block(block), x * 32, y * 32, null)
  }
}
