// Stand-in: the art is missing, so every picture is a blank placeholder.
package org.c64.attitude.Pieces2.Graphics

import java.awt.image.BufferedImage

object Provider {
  private def blank(width: Int, height: Int) = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)

  lazy val blocks = Seq.fill(20)(blank(32, 32))
  lazy val selector = blank(5 * 36 + 4, 4 * 36 + 12)

  def block(number: Int) = blocks(number - 1)

  def warmUpCache {
    blocks
    selector
  }
}
