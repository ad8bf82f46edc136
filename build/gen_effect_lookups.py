# Generates the editor's effect lookup tables (data, not art): the identity GPUImage 512x512 lookup
# layout with one colour transform each, and their thumbnails. Run: python3 build/gen_effect_lookups.py
import zlib, struct, os
RES = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src/main/res/drawable-nodpi')
os.makedirs(RES, exist_ok=True)
def png(out, w, h, px):
    rows = []
    for y in range(h):
        row = bytearray(b'\x00')
        for x in range(w):
            row += bytes(px(x, y))
        rows.append(bytes(row))
    def ch(t, d): return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    open(out, 'wb').write(b'\x89PNG\r\n\x1a\n' + ch(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + ch(b'IDAT', zlib.compress(b''.join(rows), 9)) + ch(b'IEND', b''))
cl = lambda v: max(0, min(255, int(round(v))))
def sepia(r, g, b): return (r*.393+g*.769+b*.189, r*.349+g*.686+b*.168, r*.272+g*.534+b*.131)
def gray(r, g, b): y = r*.299+g*.587+b*.114; return (y, y, y)
def invert(r, g, b): return (255-r, 255-g, 255-b)
def warm(r, g, b): return (r*1.15+12, g*1.02+4, b*.80)
def cool(r, g, b): return (r*.80, g*1.0+4, b*1.15+12)
def contrast(r, g, b): return tuple((c-128)*1.6+128 for c in (r, g, b))
effects = [sepia, gray, invert, warm, cool, contrast]
def lut(f):
    def px(x, y):
        qx, qy = x // 64, y // 64
        r = (x % 64) * 255 / 63; g = (y % 64) * 255 / 63; b = (qy * 8 + qx) * 255 / 63
        return tuple(cl(c) for c in f(r, g, b)) + (255,)
    return px
for i, f in enumerate(effects):
    png(f'{RES}/lookup{i}.png', 512, 512, lut(f))
# thumbnails: a small colour sweep run through each transform (effect_thumb0 = original)
def thumb(f):
    def px(x, y):
        r, g, b = x * 255 / 63, y * 255 / 63, 255 - x * 255 / 63 * .5
        return tuple(cl(c) for c in f(r, g, b)) + (255,)
    return px
for i, f in enumerate([lambda r, g, b: (r, g, b)] + effects):
    png(f'{RES}/effect_thumb{i}.png', 64, 64, thumb(f))
