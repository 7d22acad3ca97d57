/*
 * Startup runs once, on the object's first use: it warms the graphics cache, picks the translation
 * from the saved language, builds the main window, starts an empty stage and then tries to reopen
 * the last file on that window's panel.
 */
package org.c64.attitude.Pieces2

import Util._
import Language._
import GUI._
import Action._
import Stage.UndoRedoMap

object LevelEditor extends Helper {
  lazy val settings = Settings()
  var translation: Translation = _
  var mainWindow: MainWindow = _
  var undoRedoMap: UndoRedoMap = _

  def show(openSelector: Boolean) {
    mainWindow.visible = true
    if(openSelector) Selector.Window.open(mainWindow.getTopRightPosition)
  }

  def initMainWindow() {
    val oldWindow = mainWindow
    mainWindow = new MainWindow
    MainWindow.stage match {       // Keep the current stage when the window is rebuilt
      case Some(stage) =>
        stage.blockMap.updatePanel(mainWindow.panel)
        mainWindow.location = oldWindow.location
        Selector.Window.reopen
      case None =>
        mainWindow.peer.setLocationRelativeTo(null)
    }
  }

  def updateUndoRedoMap(newUndoRedoMap: UndoRedoMap) {
    // The first call finds no previous map; later calls stop the old map's reactions before
    // replacing it.
    if(undoRedoMap != null)
      undoRedoMap.switchOffReactions()
    undoRedoMap = newUndoRedoMap
  }

  Graphics.Provider.warmUpCache
  translation = Translation(Symbol(settings.language))
  initMainWindow()
  FileNew(mainWindow.panel)
  settings.attemptToOpenLastFile(mainWindow.panel)
}
