/*
 * Main editor frame whose 640x384 panel paints the current stage at 32 pixels per cell. A click
 * stores the block chosen in the selector into the cell under the pointer. The language menu
 * replaces the global translation and builds a new main window in place of this one. Painting,
 * clicks and other code all share the stage through the companion's variable.
 */
package org.c64.attitude.Pieces2.GUI

import scala.swing._
import scala.swing.event.MouseClicked

import org.c64.attitude.Pieces2.LevelEditor
import org.c64.attitude.Pieces2.Language.Translation
import org.c64.attitude.Pieces2.Selector.Highlight
import org.c64.attitude.Pieces2.Stage.Data

class MainWindow extends MainFrame {
  title = LevelEditor.translation("title")

  val panel = new Panel {
    preferredSize = new Dimension(20 * 32, 12 * 32)
    listenTo(mouse.clicks)
    reactions += {
      case e: MouseClicked =>
        // Pixels become cells by integer division, so a click at (40, 40) hits cell (1, 1);
        // BlockMap.update ignores cells outside the grid.
        MainWindow.stage.foreach(_.blockMap(e.point.x / 32, e.point.y / 32) = Highlight.block)
    }
    override def paintComponent(g: Graphics2D) {
      super.paintComponent(g)
      MainWindow.stage.foreach(_.blockMap.draw(g))
    }
  }
  contents = panel

  menuBar = new MenuBar {
    contents += new Menu(LevelEditor.translation("language")) {
      for (language <- List("en", "pl"))
        contents += new MenuItem(Action(language) {
          LevelEditor.translation = Translation(Symbol(language))
          LevelEditor.initMainWindow()
          dispose()
          LevelEditor.show(false)
        })
    }
  }
  pack()

  /**
   * Point on the frame's top edge at its right border; the tests expect the selector frame to open
   * there.
   */
  def getTopRightPosition = new Point(location.x + size.width, location.y)

  /**
   * Saves settings before the normal close handling runs.
   */
  override def closeOperation() {
    LevelEditor.settings.save()
    super.closeOperation()
  }
}

object MainWindow {
  /**
   * Current stage, None until one is loaded or created.
   */
  var stage: Option[Data] = None
}
