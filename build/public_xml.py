#!/usr/bin/env python3
"""Writes res/values/public.xml: pins each resource that res/ defines to the id that the first
commit's R$*.java files give it, so numeric ids in the code keep their values."""
import glob, os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
rdir = os.path.join(root, "src/main/java/com/selvono/android/social")
ids = {}
for path in glob.glob(os.path.join(rdir, "R$*.java")):
    rtype = os.path.basename(path)[2:].split(".")[0]
    text = open(path, encoding="utf-8").read()
    for name, value in re.findall(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", text):
        ids[(rtype, name)] = int(value, 0)

res = os.path.join(root, "res")
defined = set()
for path in glob.glob(os.path.join(res, "*", "*")):
    folder, fname = path.split(os.sep)[-2:]
    rtype = folder.split("-")[0]
    if rtype == "values":
        if fname == "public.xml":
            continue
        text = open(path, encoding="utf-8").read()
        for tag, name in re.findall(r"<(\w+(?:-\w+)?)\s[^>]*?\bname=\"([\w.]+)\"", text):
            if tag in ("item",):
                m = re.search(r"<item\s[^>]*?name=\"%s\"[^>]*?type=\"(\w+)\"" % re.escape(name), text) or \
                    re.search(r"<item\s[^>]*?type=\"(\w+)\"[^>]*?name=\"%s\"" % re.escape(name), text)
                if m:
                    defined.add((m.group(1), name))
                continue
            kind = {"string-array": "array", "integer-array": "array", "declare-styleable": None,
                    "style": "style", "attr": "attr", "enum": None, "flag": None}.get(tag, tag)
            if kind:
                defined.add((kind, name))
    else:
        defined.add((rtype, fname.split(".")[0]))
    if rtype == "layout" or rtype == "menu":
        for name in re.findall(r"@\+id/(\w+)", open(path, encoding="utf-8").read()):
            defined.add(("id", name))

out = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for (rtype, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
    if (rtype, name) in defined:
        out.append('    <public type="%s" name="%s" id="0x%08x"/>' % (rtype, name, value))
out.append("</resources>")
os.makedirs(os.path.join(res, "values"), exist_ok=True)
open(os.path.join(res, "values", "public.xml"), "w", encoding="utf-8").write("\n".join(out) + "\n")
