#!/usr/bin/env python3
"""Gives the strings the code formats with arguments (getString(id, args), String.format(getString(id),
args), getResources().getString(id, args), format(resources.getString(id), args)) one %n$s per
argument, appended to their text in res/values/strings.xml. Rerun: python3 build/gen_strings.py"""
import glob, os, re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
PATH = os.path.join(ROOT, "res/values/strings.xml")
byval = {}
for n, v in re.findall(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;",
                       open(os.path.join(SRC, "com/selvono/android/social/R$string.java")).read()):
    byval[int(v, 0)] = n


def args_after(s, i):
    """Top-level comma-separated arguments of the call whose '(' is at i."""
    depth, cur, out = 0, "", []
    j = i + 1
    while j < len(s):
        c = s[j]
        if c in "([{":
            depth += 1
        elif c in ")]}":
            if depth == 0:
                out.append(cur)
                return out, j
            depth -= 1
        elif c == '"':
            k = j + 1
            while k < len(s) and s[k] != '"':
                k += 2 if s[k] == "\\" else 1
            cur += s[j:k + 1]
            j = k + 1
            continue
        if c == "," and depth == 0:
            out.append(cur)
            cur = ""
        else:
            cur += c
        j += 1
    return out, j


need = {}
for p in glob.glob(os.path.join(SRC, "**/*.java"), recursive=True):
    if "/R$" in p:
        continue
    s = open(p, encoding="utf-8", errors="replace").read()
    for m in re.finditer(r"\b(getString|format)\s*\(", s):
        args, end = args_after(s, m.end() - 1)
        args = [a.strip() for a in args]
        if m.group(1) == "getString":
            if len(args) < 2:
                continue
            ref, n = args[0], len(args) - 1
        else:
            if len(args) < 2:
                continue
            first = args[0]
            if first.startswith("Locale") or first.startswith("java.util.Locale"):
                args = args[1:]
                first = args[0] if args else ""
            g = re.search(r"getString\s*\(\s*([\w.]+)\s*\)\s*$", first)
            if not g:
                continue
            ref, n = g.group(1), len(args) - 1
            if n == 1 and re.search(r"\bnew\s+Object\s*\[\]\s*\{", args[1]):
                n = len(args_after(args[1], args[1].index("{"))[0]) if False else args[1].count(",") + 1
        if ref.startswith("R.string."):
            name = ref.split(".")[-1]
        elif re.fullmatch(r"\d+", ref) and int(ref) in byval:
            name = byval[int(ref)]
        else:
            continue
        if n == 1 and re.search(r"\bnew\s+Object\s*\[\]\s*\{", args[-1]):
            inner = args[-1][args[-1].index("{"):]
            n = len(args_after(inner, 0)[0])
        need[name] = max(need.get(name, 0), n)

text = open(PATH, encoding="utf-8").read()
done = 0
for name, n in sorted(need.items()):
    m = re.search(r'(<string name="%s">)(.*?)(</string>)' % re.escape(name), text, re.S)
    if not m:
        continue
    have = len(set(re.findall(r"%(\d+)\$", m.group(2))))
    if have >= n:
        continue
    body = re.sub(r"\s*%\d+\$s", "", m.group(2)) + "".join(" %%%d$s" % (i + 1) for i in range(n))
    text = text[:m.start()] + m.group(1) + body + m.group(3) + text[m.end():]
    done += 1
open(PATH, "w", encoding="utf-8").write(text)
print("strings formatted:", done, "of", len(need), "missing:", sorted(set(need) - set(re.findall(r'<string name="(\w+)"', text))))
