/*
 * Tests an Albero3DC sketch end to end. avvia starts the sketch, then each test feeds it synthetic
 * AWT mouse and key events and checks the fields RIC, colori, raggi, asseX and asseY plus drawn
 * pixels. A fresh sketch is built before every test, so level changes never carry over from one
 * test to the next.
 */
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Before;
import org.junit.Test;

import processing.core.PGraphics3D;

public class Albero3DCTest
{
	Albero3DC albero;

	@Before
	public void avvia() throws Exception
	{
		albero = new Albero3DC();
		albero.init(); // come fa PApplet.main
		// Polls at most 200 times with 50 ms pauses, about ten seconds, before the assertion
		// fails.
		for (int i = 0; i < 200 && !disegnato(); i++)
			Thread.sleep(50);
		assertTrue(disegnato());
	}

	boolean disegnato() // il primo draw vero e' avvenuto sul renderer P3D
	{
		return albero.g instanceof PGraphics3D && albero.frameCount > 1;
	}

	MouseEvent mouse(int id, int x, int y)
	{
		return new MouseEvent(albero, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
	}

	void clic()
	{
		albero.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, 10, 10));
	}

	KeyEvent tasto(int id)
	{
		return new KeyEvent(albero, id, 0, 0, KeyEvent.VK_A, 'a');
	}

	void verificaLivello(int livello)
	{
		assertEquals(livello, albero.RIC);
		// At level 4 this expects colori[0] = 50 + 120 = 170 and raggi[0] = 120 / 16 = 7.5.
		assertEquals(50 + 30 * livello, albero.colori[0]);
		assertEquals(120f / (1 << livello), albero.raggi[0], 0f);
	}

	@Test
	public void avvioMostraLivello3()
	{
		assertEquals(500, albero.width);
		assertEquals(500, albero.height);
		assertArrayEquals(new int[] { 140, 110, 80, 50, 0, 0 }, albero.colori);
		assertArrayEquals(new float[] { 15, 30, 60, 120, 0, 0 }, albero.raggi, 0f);
		// The tree covers the window centre while the corner stays white.
		assertNotEquals(0xFFFFFFFF, albero.get(250, 250));
		assertEquals(0xFFFFFFFF, albero.get(5, 5));
	}

	@Test
	public void mouseRuotaAssi()
	{
		albero.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 0, 499));
		assertEquals(2.0943952f, albero.asseY, 1e-5f);
		assertEquals(3.6651917f, albero.asseX, 1e-5f);
		albero.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 250, 250));
		// The window centre brings both axes back near zero.
		assertEquals(0f, albero.asseY, 0.02f);
		assertEquals(0f, albero.asseX, 0.02f);
	}

	@Test
	public void clicCresceFinoA5()
	{
		clic();
		verificaLivello(4);
		clic();
		verificaLivello(5);
		clic();
		verificaLivello(5);
	}

	@Test
	public void clicConTastoScendeFinoA0()
	{
		// While the key is held, each click lowers the level from 3, and it stops at 0.
		albero.keyPressed(tasto(KeyEvent.KEY_PRESSED));
		for (int livello = 2; livello >= 0; livello--)
		{
			clic();
			verificaLivello(livello);
		}
		clic();
		verificaLivello(0);
		albero.keyReleased(tasto(KeyEvent.KEY_RELEASED));
		clic();
		verificaLivello(1);
	}
}
