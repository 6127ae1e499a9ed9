// Stand-in for the game's matrix stack: a plain placeholder, the stand-in draws no geometry.
package com.mojang.blaze3d.matrix;

/**
 * Empty here; the game's matrix stack holds and transforms matrices.
 */
public class MatrixStack {
}
