/*
 * JUnit tests for the rdebugPrueba1 sketch of bouncing balls. Each test launches the sketch, halts
 * its draw loop, then drives it directly: it sets ball fields, requests one frame, or dispatches
 * key and mouse events. It then checks the ball list, the background colour and screen pixels.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class rdebugPrueba1Test {
	JFrame ventana;
	rdebugPrueba1 s;
	ArrayList<rdebugPrueba1.Ball> bolas;
	/**
	 * Opaque white as an ARGB int, the background expected at start and after a mouse press.
	 */
	final int blanco = 0xFFFFFFFF;

	// Starts the sketch through its main, waits for setup, then stops the loop: events then run at once.
	@Before
	public void arrancar() throws Exception {
		rdebugPrueba1.main(new String[0]);
		// s starts null, so the loop keeps polling open frames until the sketch panel is found and
		// has drawn at least two frames.
		while (s == null || s.frameCount < 2) {
			Thread.sleep(50);
			for (Frame f : Frame.getFrames())
				if (f.isDisplayable() && ((JFrame) f).getContentPane().getComponent(0) instanceof rdebugPrueba1) {
					ventana = (JFrame) f;
					s = (rdebugPrueba1) ventana.getContentPane().getComponent(0);
				}
		}
		s.noLoop();
		Thread.sleep(100);
		bolas = s.bolas;
	}

	@After
	public void cerrar() {
		s.dispose();
		ventana.dispose();
	}

	void tecla(char k) {
		// The uppercase letter serves as the key code and its lowercase form as the key char.
		s.dispatchEvent(new KeyEvent(s, KeyEvent.KEY_PRESSED, 0, 0, k, Character.toLowerCase(k)));
	}

	void velocidadValida(rdebugPrueba1.Ball b) {
		// Each speed component must lie in -3..3, and the two must not both be zero.
		assertTrue(Math.abs(b.dx) <= 3 && Math.abs(b.dy) <= 3 && (b.dx != 0 || b.dy != 0));
	}

	@Test
	public void start() {
		assertEquals(new Color(0x666666), ventana.getContentPane().getBackground());
		assertEquals(600, s.width);
		assertEquals(600, s.height);
		assertEquals(20, bolas.size());
		assertEquals(blanco, s.fondo);
		for (rdebugPrueba1.Ball b : bolas) {
			assertNotEquals(s.color(125, 125, 125), b.frente);
			velocidadValida(b);
		}
	}

	@Test
	public void animationClearsMovesPaintsAndBouncesAtEdges() throws Exception {
		for (rdebugPrueba1.Ball b : bolas) {
			// All balls share the top-right corner with speed (2, -2).
			b.x = s.width;
			b.y = 0;
			b.setVelocidad(2, -2);
		}
		s.fondo = s.color(0, 0, 255);
		int n = s.frameCount;
		s.redraw();
		// redraw only requests a frame, so the test waits for frameCount to advance.
		while (s.frameCount == n)
			Thread.sleep(10);
		// With every ball on one spot, the pixel there is expected to show ball 19, which is drawn
		// last.
		rdebugPrueba1.Ball b = bolas.get(19);
		// The expected 598, 2 with speed (-2, 2) means both components flipped at the edges.
		assertEquals(s.width - 2, b.x);
		assertEquals(2, b.y);
		assertEquals(-2, b.dx);
		assertEquals(2, b.dy);
		assertEquals(b.frente, s.get(b.x, b.y));
		assertEquals(s.fondo, s.get(300, 300));
	}

	@Test
	public void keyCRecolorsEveryBall() {
		int[] antes = new int[20];
		for (int i = 0; i < 20; i++)
			antes[i] = bolas.get(i).frente;
		tecla('C');
		for (int i = 0; i < 20; i++)
			assertNotEquals(antes[i], bolas.get(i).frente);
	}

	@Test
	public void keyBAndMousePressSetTheBackground() {
		tecla('B');
		assertNotEquals(blanco, s.fondo);
		s.dispatchEvent(new MouseEvent(s, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, false, MouseEvent.BUTTON1));
		assertEquals(blanco, s.fondo);
	}

	@Test
	public void keyVGivesNewSpeedsThatNeverStandStill() {
		for (rdebugPrueba1.Ball b : bolas)
			b.dx = b.dy = 9;
		tecla('V');
		for (rdebugPrueba1.Ball b : bolas)
			velocidadValida(b);
		bolas.get(0).setVelocidad(0, 0);
		velocidadValida(bolas.get(0));
	}

	@Test
	public void keyAAddsARandomBall() {
		tecla('A');
		assertEquals(21, bolas.size());
		rdebugPrueba1.Ball b = bolas.get(20);
		assertTrue(b.x >= 0 && b.x < 600 && b.y >= 0 && b.y < 600);
		assertNotEquals(s.color(125, 125, 125), b.frente);
		velocidadValida(b);
	}

	@Test
	public void keyZRemovesTheOldestButKeepsOne() {
		rdebugPrueba1.Ball primera = bolas.get(0);
		tecla('Z');
		assertEquals(19, bolas.size());
		assertFalse(bolas.contains(primera));
		// 25 presses is more than the 19 balls left, so the list is expected to stop at one.
		for (int i = 0; i < 25; i++)
			tecla('Z');
		assertEquals(1, bolas.size());
	}
}
