/*
 * Animates a list of balls bouncing inside a 600 by 600 window. setup fills the list with twenty
 * balls at random positions, speeds and colors; each draw frame clears to the background color,
 * then moves and paints every ball in list order. Keys recolor the balls or background,
 * re-randomize speeds, add a ball or drop the oldest one; a mouse press restores a white
 * background.
 */
import java.util.ArrayList;

import processing.core.PApplet;

public class rdebugPrueba1 extends PApplet {

	ArrayList bolas = new ArrayList();
	int fondo = color(255, 255, 255);

	public void setup() {
		size(600, 600);
		frameRate(60);
		smooth();
		for (int i = 0; i < 20; i++) {
			Ball b = new Ball((int) random(width), (int) random(height));
			b.setVelocidad((int) random(-3, 3), (int) random(-3, 3));
			b.randColor();
			bolas.add(b);
		}
	}

	public void draw() {
		background(fondo);
		for (int i = 0; i < bolas.size(); i++) {
			Ball bola = (Ball) bolas.get(i);
			bola.actualizarPosicion();
			bola.dibujar();
		}
	}

	public void mousePressed() {
		fondo = color(255, 255, 255);
	}

	public void setRandColors() {
		for (int i = 0; i < bolas.size(); i++) {
			((Ball) bolas.get(i))
					.randColor();
		}
	}

	public void setRandSpeeds() {
		for (int i = 0; i < bolas.size(); i++) {
			((Ball) bolas.get(i))
					.randSpeed();
		}
	}

	public void keyPressed() {
		// keyCode for a letter key is its uppercase character, so pressing the letter with or
		// without shift matches.
		if (keyCode == 'C') {
			setRandColors();
		} else if (keyCode == 'B') {
			fondo = color(random(255), random(255), random(255));
		} else if (keyCode == 'V') {
			setRandSpeeds();
		} else if (keyCode == 'A') {
			Ball b = new Ball((int) random(width), (int) random(height));
			b.randSpeed();
			b.randColor();
			bolas.add(b);
		} else if (keyCode == 'Z') {
			// Removes the oldest ball but always keeps at least one.
			if (bolas.size() > 1)
				bolas.remove(bolas.get(0));
		}
	}

	class Ball {
		int x, y;
		int dx = 1, dy = 1;
		int frente = color(125, 125, 125);

		Ball(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public void randColor() {
			frente = color(random(255), random(255), random(255));
		}

		public void randSpeed() {
			// The int cast truncates toward zero, so each component lands in -3 to 3.
			this.setVelocidad((int) random(-4, 4), (int) random(-4, 4));
		}

		public void setVelocidad(int vx, int vy) {
			dx = vx;
			dy = vy;
			// a ball must never stand still
			if (dx == 0 && dy == 0) {
				dy = 1;
				dx = 1;
			}
		}

		public void dibujar() {
			fill(frente);
			ellipse(x, y, 20, 20);
		}

		public void actualizarPosicion() {
			// Checked before moving, using the center, so half the ball crosses an edge before it
			// turns back.
			if (x >= width || x <= 0) {
				dx *= -1;
			}
			if (y >= height || y <= 0) {
				dy *= -1;
			}

			x += dx;
			y += dy;
		}

	}

	public static void main(String args[]) {
		PApplet.main(new String[] { "--present", "--bgcolor=#666666",
				"--stop-color=#cccccc", "rdebugPrueba1" });
	}
}
